INSERT INTO picture (`title`, `image_url`, `thumb_url`, `description`, `source`, `who`, `where`, `when`, `type`)
VALUES ('دیوار برلین', 'http://pictures.example/images/1/berlin_wall.jpg', 'http://pictures.example/thumbs/1/berlin_wall.jpg', 'فروریختن دیوار برلین', 'آرشیو عکس', 'خبرنگار آلمانی', 'برلین', '۱۳۶۸', 1);
INSERT INTO picture (`title`, `image_url`, `thumb_url`, `description`, `source`, `who`, `where`, `when`, `type`)
VALUES ('نخستین گام روی ماه', 'http://pictures.example/images/1/moon_landing.jpg', 'http://pictures.example/thumbs/1/moon_landing.jpg', 'فرود انسان روی ماه', 'آرشیو عکس', '', 'ماه', '۱۳۴۸', 1);
