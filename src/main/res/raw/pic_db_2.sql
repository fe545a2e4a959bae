INSERT INTO picture (`title`, `image_url`, `thumb_url`, `description`, `source`, `who`, `where`, `when`, `type`)
VALUES ('مجلس اول', 'http://pictures.example/images/2/first_majlis.jpg', 'http://pictures.example/thumbs/2/first_majlis.jpg', 'نمایندگان نخستین مجلس شورای ملی', 'آرشیو عکس', 'عکاس دربار', 'تهران', '۱۲۸۵', 2);
INSERT INTO picture (`title`, `image_url`, `thumb_url`, `description`, `source`, `who`, `where`, `when`, `type`)
VALUES ('راه آهن سراسری', 'http://pictures.example/images/2/railway.jpg', 'http://pictures.example/thumbs/2/railway.jpg', 'افتتاح راه آهن سراسری', '', '', '', '۱۳۱۷', 2);
