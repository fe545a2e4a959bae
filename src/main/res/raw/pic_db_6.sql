INSERT INTO picture (`title`, `image_url`, `thumb_url`, `description`, `source`, `who`, `where`, `when`, `type`)
VALUES ('نخستین تلویزیون', 'http://pictures.example/images/6/television.jpg', 'http://pictures.example/thumbs/6/television.jpg', 'نخستین برنامه تلویزیون', 'آرشیو عکس', '', 'تهران', '۱۳۳۷', 6);
INSERT INTO picture (`title`, `image_url`, `thumb_url`, `description`, `source`, `who`, `where`, `when`, `type`)
VALUES ('اتوبوس دوطبقه', 'http://pictures.example/images/6/double_decker.jpg', 'http://pictures.example/thumbs/6/double_decker.jpg', 'اتوبوس دوطبقه شرکت واحد', 'آرشیو عکس', 'عکاس ناشناس', '', '۱۳۵۰', 6);
